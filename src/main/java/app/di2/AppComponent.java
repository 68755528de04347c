package app.di2;

import app.profilesetup.m_2;
import app.profilesetup.u_2;
import app.profilesetup.y_2;

import app.eventdetail.r_2;

import filtermap.p_2;

import app.ranking.j0_2;

import app.timeline.b0_2;

import explore.o_2;

import app.selfie.l_2;

import app.article.bind.k_2;
import app.article.bind.n_2;

import app.participant.detail.q_2;
import app.participant.detail.x_2;

import app.participants2.a0_2;

import app.profile.s_2;

/**
 * Joins every listed interface, PasswordFragmentCallback included, into one abstract type, so an
 * instance can be cast to any of them; removing one breaks callers that cast to it.
 */
public abstract class AppComponent implements u8.a_2.b_2, w8.a_2, td.b_2, ud.f_2, k_2, n_2, vd.b_2, xd.e_2, yd.c_2, zd.d_2,
        be.d_2, r_2, p_2, ee.i_2, ge.g_2, he.j_2, le.h_2, o_2, oe.e_2, qe.b_2, se.c_2, te.e_2, ve.d_2, ve.g_2, q_2, x_2,
        we.h_2, a0_2, xe.e_2, ye.b_2, ye.i_2, ye.n_2, s_2, ze.c_2, af.d_2, af.e_2, m_2, af.p_2, u_2, y_2, bf.f_2,
        df.c_2, ff.d_2, gf.e_2, hf.g_2, if_.d_2, if_.s_2, j0_2, jf.h_2, mf.f_2, l_2, of.f_2, pf.a_2, qf.f_2, rf.b_2,
        sf.f_2, tf.d_2, uf.e_2, vf.e_2, wf.e_2, xf.f_2, app.editprofile.PasswordFragmentCallback, zf.e_2, ag.e_2, bg.a_2,
        cg.d_2, dg.a_2, fg.j_2, gg.d_2, gg.k_2, ig.k_2, jg.a_2, b0_2, og.m_2, pg.a0_2, qg.h_2 {
}
